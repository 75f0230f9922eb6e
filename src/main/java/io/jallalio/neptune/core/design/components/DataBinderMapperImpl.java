/*
 * Resolves binding classes for fifteen design component layouts and names the two mappers this
 * module depends on. layoutIds turns a layout id into a local number from 1 to 15. The switch in
 * the single-view getDataBinder then checks the view tag against the expected string and creates
 * the matching binding. getLayoutId goes the other way, through a HashMap held in a nested class.
 * layoutIds, the switch and sKeys all list the same fifteen layouts, so adding or removing a
 * layout means changing all three together.
 */
package io.jallalio.neptune.core.design.components;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import views.EmoDialogBindingImpl;
import views.EmoIllustrationDialogBindingImpl;
import views.EmoInputDialogBindingImpl;
import views.EmoOptionsDialogBindingImpl;
import app.views.SingleTextBindingImpl;
import app.views.NoticeLayoutBindingImpl;
import app.views.LottieLayoutBindingImpl;
import app.views.ImageLabelBindingImpl;
import app.views.ScrollContentBindingImpl;
import app.views.LoaderButtonBindingImpl;
import app.views.StepperBindingImpl;
import app.views.SwitchRowBindingImpl;
import app.views.TextInputBindingImpl;
import views.ToolbarBindingImpl;
import views.TwoLineGuiderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 15 matches the fifteen puts below. Keys are R.layout ids and values are the
     * switch case numbers. 0, the default for a missing key, is kept free to mean the layout is
     * not from this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        layoutIds.put(R.layout.emo_dialog, 1);
        layoutIds.put(R.layout.emo_illustration_dialog, 2);
        layoutIds.put(R.layout.emo_input_dialog, 3);
        layoutIds.put(R.layout.emo_options_dialog, 4);
        layoutIds.put(R.layout.emo_options_item, 5);
        layoutIds.put(R.layout.emo_popup, 6);
        layoutIds.put(R.layout.full_screen_loader, 7);
        layoutIds.put(R.layout.illustration_segment_item, 8);
        layoutIds.put(R.layout.no_content_description, 9);
        layoutIds.put(R.layout.primary_button, 10);
        layoutIds.put(R.layout.stepper_with_label, 11);
        layoutIds.put(R.layout.switch_with_label, 12);
        layoutIds.put(R.layout.text_input, 13);
        layoutIds.put(R.layout.toolbar, 14);
        layoutIds.put(R.layout.two_line_guider, 15);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call: the base adapters mapper and the utils module mapper,
        // which itself lists only the base adapters mapper.
        final ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.toolbar yields 14; the view tag must then be "layout/toolbar_0",
        // and a ToolbarBindingImpl is returned. An id from another module yields 0, and the method
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root view has no tag fails here, before any case is tried.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case returns a binding or throws IllegalArgumentException with the received
            // tag, so a mapped id never reaches the null return.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/emo_dialog_0".equals(tag)) {
                        return new EmoDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for emo_dialog is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/emo_illustration_dialog_0".equals(tag)) {
                        return new EmoIllustrationDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for emo_illustration_dialog is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/emo_input_dialog_0".equals(tag)) {
                        return new EmoInputDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for emo_input_dialog is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/emo_options_dialog_0".equals(tag)) {
                        return new EmoOptionsDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for emo_options_dialog is invalid. Received: " + tag);
                }
                // Binding class names do not follow the layout names; here emo_options_item builds
                // SingleTextBindingImpl. The pairing in each case therefore has to be kept by hand
                // rather than inferred from the name.
                case  5: {
                    if("layout/emo_options_item_0".equals(tag)) {
                        return new SingleTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for emo_options_item is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/emo_popup_0".equals(tag)) {
                        return new NoticeLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for emo_popup is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/full_screen_loader_0".equals(tag)) {
                        return new LottieLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for full_screen_loader is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/illustration_segment_item_0".equals(tag)) {
                        return new ImageLabelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for illustration_segment_item is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/no_content_description_0".equals(tag)) {
                        return new ScrollContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for no_content_description is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/primary_button_0".equals(tag)) {
                        return new LoaderButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for primary_button is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/stepper_with_label_0".equals(tag)) {
                        return new StepperBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stepper_with_label is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/switch_with_label_0".equals(tag)) {
                        return new SwitchRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for switch_with_label is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/text_input_0".equals(tag)) {
                        return new TextInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for text_input is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/toolbar_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
                }
                case  15: {
                    if("layout/two_line_guider_0".equals(tag)) {
                        return new TwoLineGuiderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for two_line_guider is invalid. Received: " + tag);
                }
            }
        }
        // Only ids absent from layoutIds get here.
        return null;
    }

    /**
     * Returns null on every path. With a non-empty array and an id mapped here, it still throws
     * when the first view has no tag; an empty array skips the check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length != 0 && layoutIds.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The module's layouts declare no variables.
        return null;
    }

    /**
     * Turns a tag such as "layout/primary_button_0" into R.layout.primary_button. A tag not in
     * sKeys, including null, returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts null as a key and would return null for it anyway. This check only
        // returns early, and it avoids initializing the lookup holder for a null tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing, because unboxing a null Integer would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The map lives in a nested class, so its table is built only when getLayoutId first reads
     * sKeys with a non-null tag. It is not built when this mapper class is initialized.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the capacity of 15 up to a 16-slot table with a resize threshold of 12 at
         * the default load factor of 0.75. The fifteen puts below therefore trigger one resize to
         * 32 slots; lookups give the same results either way.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(15);

        static {
            sKeys.put("layout/emo_dialog_0", R.layout.emo_dialog);
            sKeys.put("layout/emo_illustration_dialog_0", R.layout.emo_illustration_dialog);
            sKeys.put("layout/emo_input_dialog_0", R.layout.emo_input_dialog);
            sKeys.put("layout/emo_options_dialog_0", R.layout.emo_options_dialog);
            sKeys.put("layout/emo_options_item_0", R.layout.emo_options_item);
            sKeys.put("layout/emo_popup_0", R.layout.emo_popup);
            sKeys.put("layout/full_screen_loader_0", R.layout.full_screen_loader);
            sKeys.put("layout/illustration_segment_item_0", R.layout.illustration_segment_item);
            sKeys.put("layout/no_content_description_0", R.layout.no_content_description);
            sKeys.put("layout/primary_button_0", R.layout.primary_button);
            sKeys.put("layout/stepper_with_label_0", R.layout.stepper_with_label);
            sKeys.put("layout/switch_with_label_0", R.layout.switch_with_label);
            sKeys.put("layout/text_input_0", R.layout.text_input);
            sKeys.put("layout/toolbar_0", R.layout.toolbar);
            sKeys.put("layout/two_line_guider_0", R.layout.two_line_guider);
        }
    }
}

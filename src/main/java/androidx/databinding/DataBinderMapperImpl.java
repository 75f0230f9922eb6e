package androidx.databinding;

/**
 * The build's root mapper, which DataBindingUtil creates by this name (the Android Gradle build
 * generates it): it merges the app's mapper, which gathers the module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new io.jallalio.neptune.DataBinderMapperImpl());
    }
}

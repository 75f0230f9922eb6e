// Part of the marketing SDK stand-in (see Zenvoto.kt): the SDK core's stored values (push token,
// client state, ...), one string each in the stand-in's shared preferences; null while unset.
package zenvoto;

import android.content.SharedPreferences;

import storage.DeviceInfoPayloadStorage;

class PreferenceStorage<T> implements DeviceInfoPayloadStorage<T> {
    private final SharedPreferences preferences;
    private final String key;

    PreferenceStorage(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) preferences.getString(key, null);
    }

    @Override
    public void set(T value) {
        preferences.edit().putString(key, (String) value).apply();
    }

    @Override
    public void remove() {
        preferences.edit().remove(key).apply();
    }
}

/*
 * Suspend function wrapper that writes each Boolean into the LiveData with setValue, which must
 * run on the main thread.
 */
package app.location.ui

import androidx.lifecycle.MutableLiveData

public class SetValueReference(private val receiver: MutableLiveData<Boolean>):suspend 
(Boolean) ->Unit {
    public override suspend operator fun invoke(x: Boolean): Unit {
        return receiver.setValue(x)
    }
    
}

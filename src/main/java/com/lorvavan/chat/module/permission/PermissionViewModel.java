/*
 * Holds the permission dialog's rows in LiveData, starting from an empty list rather than null.
 */
package com.lorvavan.chat.module.permission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PermissionViewModel extends ViewModel {

    public MutableLiveData<List<Object>> items;

    public PermissionViewModel() {
        this.items = new MutableLiveData<>();
        this.items.setValue(new ArrayList<>());
    }

}

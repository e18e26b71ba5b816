package com.lorvavan.chat.base;

import androidx.databinding.ViewDataBinding;

/**
 * 使用ViewBinding的Fragment基类
 */

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BindingVisibilityFragment<T> {
}

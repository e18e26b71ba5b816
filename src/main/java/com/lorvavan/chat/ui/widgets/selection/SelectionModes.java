package com.lorvavan.chat.ui.widgets.selection;

/**
 * Decides whether SelectionManager keeps one selected position or many.
 */
public interface SelectionModes {
    // 选择模式
    enum Mode {
        Single, //单选
        Multiple //多选
    }
}

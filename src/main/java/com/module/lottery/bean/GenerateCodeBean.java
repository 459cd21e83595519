package com.module.lottery.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * A lottery code the user got, shown by the code dialog.
 */
public class GenerateCodeBean extends BaseCustomViewModel {
    private String code;

    public String getCode() {
        return code;
    }

    /** Changes the code and tells the bindings showing this bean. */
    public void setCode(String code) {
        this.code = code;
        notifyChange();
    }
}

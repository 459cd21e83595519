package com.obvadex.common.contract;

import androidx.databinding.BaseObservable;

/**
 * Base of the server beans that layouts bind: a binding observes the bean and shows its changes.
 */
public class BaseCustomViewModel extends BaseObservable {
}

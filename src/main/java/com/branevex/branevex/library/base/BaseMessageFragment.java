/*
 * Adds nothing so far. The setFragmentStackManager override only passes the manager to
 * BaseDefaultFragment and returns its result.
 */
package com.branevex.branevex.library.base;

import com.gudu.micoe.applibrary.base.FragmentStackManager;

public abstract class BaseMessageFragment<T> extends BaseDefaultFragment<T> {
    @Override
    public BaseFragment setFragmentStackManager(FragmentStackManager fragmentStackManager) {
        return super.setFragmentStackManager(fragmentStackManager);
    }
}

/*
 * Fragment side of the fragment stack. Every add or pop request is forwarded to the
 * FragmentStackManager given to setFragmentStackManager, which BaseActivity sets when it pushes
 * the fragment. Until a manager is set, adds are ignored and pops return false. The shorter
 * addFragment overloads keep the current fragment on the back stack, and one overload packs a
 * single object into the new fragment's arguments.
 */
package com.branevex.branevex.library.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.gudu.micoe.applibrary.base.FragmentStackManager;
import com.branevex.branevex.R;

import java.io.Serializable;

public abstract class BaseDefaultFragment<T> extends BaseFragment implements FragmentStackManager<BaseFragment>{

    private FragmentStackManager fragmentStackManager;

    @Override
    public void addFragmentForResult(BaseFragment baseBaseFragment, Bundle args, boolean addBackStack) {
        if (null != fragmentStackManager) {
            fragmentStackManager.addFragmentForResult(baseBaseFragment, args, addBackStack);
        }
    }

    @Override
    public void addFragment(BaseFragment baseBaseFragment, boolean addBackStack) {
        addFragmentForResult(baseBaseFragment, null, addBackStack);
    }

    @Override
    public boolean popFragmentOnBackStack() {
        return fragmentStackManager != null && fragmentStackManager.popFragmentOnBackStack();
    }

    @Override
    public boolean popFragmentOnResult(Bundle results) {
        return fragmentStackManager != null && fragmentStackManager.popFragmentOnResult(results);
    }

    public BaseFragment setFragmentStackManager(FragmentStackManager fragmentStackManager) {
        this.fragmentStackManager = fragmentStackManager;
        return this;
    }

    protected void onFragmentResult(Bundle results) {
        //用户自己实现
    }

    @Override
    public void clickHeadView(View v) {
        if (v.getId() == R.id.head_back) {
            // A failed pop, including when no manager is set, finishes the host activity instead.
            if (!popFragmentOnBackStack())
                activity().finish();
        }
    }

    public void addFragment(BaseDefaultFragment fragment) {
        addFragment(fragment, true);
    }


    public void addFragment(BaseDefaultFragment fragment, Bundle args) {
        addFragmentForResult(fragment, args, true);
    }


    public <D> void addFragment(BaseDefaultFragment fragment, D object, boolean addBackStack) {
        Bundle args = new Bundle();
        // Serializable is tested first, so an object that is both Serializable and Parcelable goes
        // in as Serializable. A null object, or one of neither kind, still yields an empty,
        // non-null Bundle.
        if (object instanceof Serializable) {
            args.putSerializable("INTENT_KEY_8888", (Serializable) object);
        } else if (object instanceof Parcelable) {
            args.putParcelable("INTENT_KEY_8888", (Parcelable) object);
        }
        addFragmentForResult(fragment, args, addBackStack);
    }

}

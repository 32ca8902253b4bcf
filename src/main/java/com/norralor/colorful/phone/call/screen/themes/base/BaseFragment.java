/*
 * Abstract fragment base that prepares shared preferences and the saved locale before inflating a
 * subclass-supplied view binding. Once the view exists, it calls initView and then viewListener,
 * in that order.
 */
package com.norralor.colorful.phone.call.screen.themes.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.norralor.colorful.phone.call.screen.themes.local.HelperSharePrefUtils;
import com.norralor.colorful.phone.call.screen.themes.local.PreferencesHelper;
import com.norralor.colorful.phone.call.screen.themes.utils.DeviceUtils;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both preference helpers are initialized before getLanguage reads from them, and the
        // locale is applied before the binding inflates, so this order must be kept.
        HelperSharePrefUtils.init(requireActivity());
        PreferencesHelper.init(requireActivity());
        DeviceUtils.INSTANCE.setLocale(requireActivity(), PreferencesHelper.getLanguage());
        // binding is assigned here and is not set before onCreateView runs, so subclass code
        // should touch it only from initView or viewListener onward.
        binding = setViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before viewListener, so listeners can rely on views already being set up.
        initView();
        viewListener();
    }

    protected abstract T setViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void viewListener();
}

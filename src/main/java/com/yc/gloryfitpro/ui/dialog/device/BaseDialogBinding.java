package com.yc.gloryfitpro.ui.dialog.device;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

/**
 * A dialog shown through the view binding named by its type argument. The binding is inflated and
 * init() called when the dialog is first shown; clicks on the ids given to addClickListener go to
 * onClick.
 */
public abstract class BaseDialogBinding<VB extends ViewBinding> extends AppCompatDialog implements View.OnClickListener {

    protected VB binding;

    public BaseDialogBinding(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BaseBindingActivity.inflateBinding(this, getLayoutInflater(), null);
        setContentView(binding.getRoot());
        init();
    }

    protected abstract void init();

    protected void addClickListener(int... ids) {
        for (int id : ids) {
            binding.getRoot().findViewById(id).setOnClickListener(this);
        }
    }
}

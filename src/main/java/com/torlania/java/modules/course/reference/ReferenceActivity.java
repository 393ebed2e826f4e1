/*
 * Shows a reference screen whose title and content come from the launching intent's extras: the
 * title string fills the header, and a boolean isDetail extra picks either a detail fragment or a
 * list fragment, which receives the whole extras bundle as its arguments.
 */
package com.torlania.java.modules.course.reference;

import ab.java.programming.R;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ui.listeners.MiscClickListener;

import base.BaseActivity;

import r3.ReferenceDetailFragment;
import r3.ReferenceListFragment;

public class ReferenceActivity extends BaseActivity
{

    @Override
    public void setListeners()
    {
        findViewById(R.id.ivClose).setOnClickListener(new MiscClickListener(this, 4));
    }

    @Override
    public void initViews()
    {
        setContentView(R.layout.activity_references);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("title"))
            {
                ((TextView) findViewById(R.id.tvTitle)).setText(bundle.getString("title"));
            }
            // Without the isDetail key no fragment is placed and the container stays empty; true
            // selects the detail fragment, false the list.
            if (bundle.containsKey("isDetail"))
            {
                Fragment fragment;
                if (bundle.getBoolean("isDetail"))
                {
                    fragment = new ReferenceDetailFragment();
                }
                else
                {
                    fragment = new ReferenceListFragment();
                }
                // The full bundle, title included, is passed on so the fragment can read any key
                // it needs.
                fragment.setArguments(bundle);
                replaceFragment(R.id.container_reference, fragment);
            }

        }
    }

}

/*
 * Binds MainActivity's four button fields to their views and clears them again. inject looks up
 * each required view by id in the source, casts it to Button and stores it in the matching target
 * field. reset nulls all four so the activity stops holding the views.
 */
package com.lg.common;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T>{
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup and cast is given the field description, which ButterKnife uses in its error
        // if the id is missing or the view has the wrong type.
        View btnLogin = (View) finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'");
        target.btnLogin = (Button) finder.castView(btnLogin, R.id.btnLogin, "field 'btnLogin'");
        View btnShadow = (View) finder.findRequiredView(source, R.id.btnShadow, "field 'btnShadow'");
        target.btnShadow = (Button) finder.castView(btnShadow, R.id.btnShadow, "field 'btnShadow'");
        View btnUserAndSafety = (View) finder.findRequiredView(source, R.id.btnUserAndSafety, "field 'btnUserAndSafety'");
        target.btnUserAndSafety = (Button) finder.castView(btnUserAndSafety, R.id.btnUserAndSafety, "field 'btnUserAndSafety'");
        View btnColorFul = (View) finder.findRequiredView(source, R.id.btnColorFul, "field 'btnColorFul'");
        target.btnColorFul = (Button) finder.castView(btnColorFul, R.id.btnColorFul, "field 'btnColorFul'");
    }

    @Override public void reset(T target) {
        target.btnLogin = null;
        target.btnShadow = null;
        target.btnUserAndSafety = null;
        target.btnColorFul = null;
    }
}

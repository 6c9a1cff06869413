/*
 * Hosts fragments in R.id.fragmentHolder under a toolbar and exposes navigation through the public
 * presenter field. onCreate must run before any navigation, since it sets the layout, finds the
 * toolbar and creates the FragmentPresenter. That inner presenter uses the activity's fragment
 * manager and toolbar directly. Only navigateToAgain adds back-stack entries, and oneStepBack pops
 * one entry or finishes the activity when there are none.
 */
package com.zaltato.greatdeals.ECommerce;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.activity.app_login.SignUpFragment;

/**
 * Base of the screens made of fragments: a toolbar over R.id.fragmentHolder, and the presenter that
 * swaps the fragments in it.
 */
public class ECommerceActivity extends AppCompatActivity implements ECommerceView, SignUpFragment.changeToolBarListener {

    protected Toolbar toolbar;
    public ECommercePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        presenter = new FragmentPresenter();
    }

    @Override
    public void changeToolBar() {
    }

    @Override
    public void changeToolbarTitle(String pageTitle) {
        // Looks up tv_title inside the toolbar on each call and makes it visible, so a title
        // hidden in the layout shows once set.
        TextView title = (TextView) toolbar.findViewById(R.id.tv_title);
        title.setText(pageTitle);
        title.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNavigationButton() {
        // getSupportActionBar is null unless an action bar has been set up, for example by
        // setSupportActionBar, which this onCreate does not call; subclasses must set one before
        // these two methods run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void hideNavigationButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * navigateTo and its bundle form show a fragment in place of the current one; navigateToAgain
     * keeps the current one on the back stack, for oneStepBack to return to.
     */
    private class FragmentPresenter implements ECommercePresenter {

        /**
         * Fetched on every call rather than stored, so each transaction uses the activity's
         * current manager.
         */
        private FragmentManager manager() {
            return getSupportFragmentManager();
        }

        @Override
        public void navigateTo(Fragment fragment) {
            // No addToBackStack, so Back after this does not return to the fragment it replaced.
            manager().beginTransaction().replace(R.id.fragmentHolder, fragment).commit();
        }

        @Override
        public void navigateWithBundle(Fragment fragment, Bundle bundle) {
            // Arguments are set before the transaction; setArguments throws for a fragment that is
            // already active.
            fragment.setArguments(bundle);
            navigateTo(fragment);
        }

        @Override
        public void navigateReplacingCurrentWithBundle(Fragment currentFragment, Fragment replaceFragment, Bundle args) {
            replaceFragment.setArguments(args);
            navigateReplacingCurrent(currentFragment, replaceFragment);
        }

        @Override
        public void navigateToAgain(Fragment fragment) {
            // The replaced fragment is kept on the back stack under no name; oneStepBack pops it
            // again.
            manager().beginTransaction().replace(R.id.fragmentHolder, fragment).addToBackStack(null).commit();
        }

        @Override
        public void navigateReplacingCurrent(Fragment currentFragment, Fragment replaceFragment) {
            // remove takes currentFragment out even if it sits outside fragmentHolder, where
            // replace alone would not reach; nothing goes onto the back stack.
            manager().beginTransaction().remove(currentFragment).replace(R.id.fragmentHolder, replaceFragment).commit();
        }

        @Override
        public void oneStepBack() {
            // popBackStack runs asynchronously and returns to the fragment saved by the last
            // navigateToAgain; with an empty stack the activity finishes.
            if (manager().getBackStackEntryCount() > 0) {
                manager().popBackStack();
            } else {
                finish();
            }
        }

        @Override
        public void hideBackNavigation() {
            // Clears only the icon; a navigation click listener set elsewhere stays attached.
            toolbar.setNavigationIcon(null);
        }
    }
}

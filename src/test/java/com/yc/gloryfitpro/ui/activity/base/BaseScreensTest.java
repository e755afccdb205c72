/*
 * Checks the behaviour shared by BaseActivity and BaseFragment through small subclasses that reuse
 * one existing layout binding: the binding is inflated and shown, init runs with the presenter
 * ready, clicks registered with addClickListener reach onClick, and the presenter's subscriptions
 * are cleared when the screen or page is destroyed. The test Presenter holds one empty Disposable
 * in its composite. Whether that Disposable is disposed shows whether the base called unSubscribe.
 */
package com.yc.gloryfitpro.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityEcgDescribeBinding;
import com.yc.gloryfitpro.presenter.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/** The base screens inflate their binding, run init, route clicks, and unsubscribe their presenter at the end. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    static class Presenter extends BasePresenter<Object, Object> {
        final Disposable request = Disposables.empty();

        Presenter(Object view) {
            super(null, view);
            // Putting request into the composite ties it to clear() in unSubscribe, so
            // request.isDisposed() turns true only after unSubscribe has run.
            mCompositeDisposable.add(request);
        }

        @Override
        public void subscribe() {
        }

        @Override
        public void unSubscribe() {
            mCompositeDisposable.clear();
        }
    }

    public static class Screen extends BaseActivity<ActivityEcgDescribeBinding, Presenter> {
        /**
         * Set in init; it records whether the presenter and the attached binding were both ready
         * by then.
         */
        boolean initSawPresenter;
        View clicked;
        String event;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme has to come before super.onCreate so the AppCompat theme is in place before
            // any views are built.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public Presenter getPresenter() {
            return new Presenter(this);
        }

        @Override
        public void init() {
            // True only if the base had already created the presenter through getPresenter and
            // attached the binding root to a parent before calling init.
            initSawPresenter = mPresenter != null && binding.getRoot().getParent() != null;
            addClickListener(R.id.back);
        }

        @Override
        public void onClick(View v) {
            clicked = v;
        }

        @Override
        protected boolean registerEventBus() {
            return true;
        }

        @Subscribe
        public void onEvent(String event) {
            this.event = event;
        }
    }

    public static class Page extends BaseFragment<ActivityEcgDescribeBinding, Presenter> {
        View clicked;

        @Override
        public Presenter getPresenter() {
            return new Presenter(this);
        }

        @Override
        public void init() {
            addClickListener(R.id.back);
        }

        @Override
        public void onClick(View v) {
            clicked = v;
        }
    }

    @Test
    public void activityInflatesInitsRoutesClicksAndUnsubscribesOnDestroy() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertTrue(screen.initSawPresenter);
        // The binding root is the first child of the content frame, so the base used it as the
        // activity's content view.
        assertSame(screen.binding.getRoot(), ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        screen.binding.back.performClick();
        assertSame(screen.binding.back, screen.clicked);
        EventBus.getDefault().post("synced");
        assertEquals("synced", screen.event);

        Presenter presenter = screen.mPresenter;
        assertFalse(presenter.request.isDisposed());
        // Destroying the activity should run unSubscribe, which clears the composite and disposes
        // request.
        controller.destroy();
        assertTrue(presenter.request.isDisposed());
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void fragmentInflatesInitsRoutesClicksAndUnsubscribesOnDestroy() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Page page = new Page();
        // commitNow runs the fragment's lifecycle at once, so its binding and click listener exist
        // before the next line clicks.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.binding.back.performClick();
        assertSame(page.binding.back, page.clicked);

        controller.get().getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // Removing the page ends its lifecycle and must dispose its own presenter's subscription
        // while the host activity stays alive.
        assertTrue(page.mPresenter.request.isDisposed());
        controller.destroy();
    }
}

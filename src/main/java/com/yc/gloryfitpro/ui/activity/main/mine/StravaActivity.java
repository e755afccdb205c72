/*
 * Connects the account to Strava through OAuth in the browser and keeps the buttons in step with
 * the stored token. Connect creates a fresh random state, keeps it in sPendingState and opens the
 * authorisation URL. The redirect reaches exchangeCode either through the launch intent in init or
 * through onNewIntent. Only a code with a matching state goes on to
 * ThirdPartyPresenter.getStravaToken. The presenter answers through stravaConnectChanged and
 * showError.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityStravaBinding;
import com.yc.gloryfitpro.model.main.mime.ThirdPartyModelImpl;
import com.yc.gloryfitpro.presenter.main.ThirdPartyPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.ThirdPartyView;

import java.util.UUID;

/**
 * Strava: Connect opens Strava's authorisation page in the browser, which sends its code back to
 * this screen (the redirect address, see the manifest) to be exchanged for the tokens; Disconnect
 * revokes and forgets them.
 */
public class StravaActivity extends BaseActivity<ActivityStravaBinding, ThirdPartyPresenter> implements ThirdPartyView {

    /** State sent with the last authorisation request; the redirect must carry it back. */
    private static String sPendingState;

    @Override
    protected ThirdPartyPresenter getPresenter() {
        return new ThirdPartyPresenter(new ThirdPartyModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.bt_strava_connect, R.id.bt_strava_disconnect);
        // The starting state comes only from whether an access token is stored.
        stravaConnectChanged(!TextUtils.isEmpty(SPDao.getInstance().getStravaAccessToken()));
        // Handles a redirect that started this screen fresh.
        exchangeCode(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a redirect delivered to an instance that is already open.
        exchangeCode(intent);
    }

    /** The authorisation page's redirect carries the code. */
    private void exchangeCode(Intent intent) {
        Uri redirect = intent.getData();
        String code = redirect == null ? null : redirect.getQueryParameter("code");
        String state = redirect == null ? null : redirect.getQueryParameter("state");
        // A code is used only when a state is pending and equals the returned one. A redirect with
        // a stale or missing state, or one arriving after the state was consumed, is ignored.
        if (!TextUtils.isEmpty(code) && sPendingState != null && sPendingState.equals(state)) {
            // Clearing both the state and the intent data makes each code usable once, even if the
            // same intent is read again.
            sPendingState = null;
            intent.setData(null);
            mPresenter.getStravaToken(code);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.bt_strava_connect) {
            // Each tap replaces the pending state, so only the latest authorisation's redirect is
            // accepted. Because the field is static, every instance of this screen in the process
            // shares it.
            sPendingState = UUID.randomUUID().toString();
            Uri authorize = Uri.parse("https://www.strava.com/oauth/mobile/authorize").buildUpon()
                    .appendQueryParameter("client_id", ThirdPartyModelImpl.STRAVA_CLIENT_ID)
                    .appendQueryParameter("redirect_uri", getPackageName() + "://strava")
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("approval_prompt", "auto")
                    .appendQueryParameter("scope", "activity:write")
                    .appendQueryParameter("state", sPendingState)
                    .build();
            startActivity(new Intent(Intent.ACTION_VIEW, authorize));
        } else if (v.getId() == R.id.bt_strava_disconnect) {
            mPresenter.cancelStravaOauth();
        }
    }

    @Override
    public void stravaConnectChanged(boolean connected) {
        binding.tvStravaStatus.setText(connected ? R.string.strava_connected : R.string.strava_not_connected);
        // Exactly one of Connect and Disconnect is visible at a time.
        binding.btStravaConnect.setVisibility(connected ? View.GONE : View.VISIBLE);
        binding.btStravaDisconnect.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String msg) {
        // Errors are written into the status line, wrapped in third_party_refused.
        binding.tvStravaStatus.setText(getString(R.string.third_party_refused, msg));
    }
}

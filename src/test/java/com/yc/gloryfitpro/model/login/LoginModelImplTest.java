package com.yc.gloryfitpro.model.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.testing.StandInServers;
import com.yc.gloryfitpro.utils.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import standin.server.Accounts;
import standin.server.StandInServer;
import standin.server.Vendor;

/** The account calls reach the stand-in server through the JVM's proxy and trust settings alone. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelImplTest {
    private StandInServer server;
    private final LoginModelImpl model = new LoginModelImpl();

    @BeforeClass
    public static void trust() throws Exception {
        StandInServers.trust();
    }

    @Before
    public void start() throws Exception {
        server = StandInServers.start();
    }

    @After
    public void stop() throws Exception {
        StandInServers.stop(server);
    }

    private interface Request<T> {
        void send(CompositeDisposable disposable, DisposableObserver<T> observer);
    }

    /** Sends a request and waits for its answer, which comes on the main looper. */
    private <T extends BaseResultBean> int flag(Request<T> request) throws Exception {
        CompletableFuture<T> answer = new CompletableFuture<>();
        request.send(new CompositeDisposable(), new DisposableObserver<T>() {
            @Override
            public void onNext(T result) {
                answer.complete(result);
            }

            @Override
            public void onError(Throwable e) {
                answer.completeExceptionally(e);
            }

            @Override
            public void onComplete() {
            }
        });
        for (int i = 0; i < 1000 && !answer.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get(0, TimeUnit.SECONDS).getFlag();
    }

    @Test
    public void anEmailCaptchaLogsInOnceAndTheLoginLapses() throws Exception {
        String email = "runner@mail.example";
        assertEquals(Vendor.OK, this.<BaseResultBean>flag((d, o) -> model.getEmailCaptcha(email, d, o)));
        String captcha = server.accounts.lastCaptcha(email);
        String wrong = captcha.equals("000000") ? "111111" : "000000";
        assertEquals(Vendor.WRONG_CAPTCHA, this.<RegisterResult>flag((d, o) -> model.checkEmailCaptcha(email, wrong, d, o)));
        assertEquals(Vendor.OK, this.<RegisterResult>flag((d, o) -> model.checkEmailCaptcha(email, captcha, d, o)));
        assertEquals(Vendor.NO_CAPTCHA, this.<RegisterResult>flag((d, o) -> model.checkEmailCaptcha(email, captcha, d, o)));

        Accounts.User user = server.accounts.byAccount(email);
        SPDao.getInstance().setOpenID(user.openid);
        SPDao.getInstance().setAccessToken(user.token);
        assertEquals(Vendor.OK, this.<UserInfoResult>flag((d, o) -> model.getUserInfo(LoginUtil.LOGIN_TYPE_ACCOUNT, d, o)));
        server.advance(server.accounts.tokenLife + 1);
        assertEquals(Vendor.TOKEN_EXPIRED, this.<UserInfoResult>flag((d, o) -> model.getUserInfo(LoginUtil.LOGIN_TYPE_ACCOUNT, d, o)));
    }
}

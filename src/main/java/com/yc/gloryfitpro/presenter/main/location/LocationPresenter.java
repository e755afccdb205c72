package com.yc.gloryfitpro.presenter.main.location;

import com.yc.gloryfitpro.bean.FamilyFriendBean;
import com.yc.gloryfitpro.jianyou.bean.QueryFenceBean;
import com.yc.gloryfitpro.jianyou.result.BaseJianYouResult;
import com.yc.gloryfitpro.jianyou.result.LocationLastResult;
import com.yc.gloryfitpro.jianyou.result.QueryFenceResult;
import com.yc.gloryfitpro.model.main.location.LocationModel;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsListRetResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.location.LocationView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.List;

/**
 * Presenter of the location tab and the fence settings: fences and positions of friends' 4G
 * watches. Platform code 0 is success.
 */
public class LocationPresenter extends BasePresenter<LocationModel, LocationView> {

    public LocationPresenter(LocationModel model, LocationView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * The watch's fence set last is the friend's fence; no fence, or a failed query, reports the
     * friend through getFriendFenceFail.
     */
    public void queryFence(FriendsListRetResult.FriendsList friend) {
        mModel.queryFence(friend.getWatchImei(), mCompositeDisposable, new BaseDisposableObserver<QueryFenceResult>() {
            @Override
            public void onNext(QueryFenceResult result) {
                List<QueryFenceBean.BiivBean> biiv = result.getCode() == 0 && result.getData() != null ? result.getData().getBiiv() : null;
                if (biiv == null || biiv.isEmpty()) {
                    mView.getFriendFenceFail(friend);
                } else {
                    mView.getFriendFenceSuccess(friend, biiv.get(biiv.size() - 1));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getFriendFenceFail(friend);
            }
        });
    }

    /**
     * pos is handed back with the position so the view finds the friend it asked for.
     */
    public void queryLastLocation(FamilyFriendBean bean, int pos) {
        mModel.queryLastLocation(bean.getWatchImei(), mCompositeDisposable, new BaseDisposableObserver<LocationLastResult>() {
            @Override
            public void onNext(LocationLastResult result) {
                if (result.getCode() == 0 && result.getData() != null) {
                    mView.getLastLocationSuccess(result.getData(), pos);
                }
            }
        });
    }

    public void addFence(FamilyFriendBean bean, int position, int radius) {
        setFence(bean, radius, false);
    }

    public void updataFence(FamilyFriendBean bean, int position, int radius) {
        setFence(bean, radius, true);
    }

    /**
     * The radius goes out on the bean and is taken back if the platform refuses it; on success the
     * platform answers the fence's id, handed on with addFenceSuccess(code, id).
     */
    private void setFence(FamilyFriendBean bean, int radius, boolean update) {
        int oldRadius = bean.getRadius();
        bean.setRadius(radius);
        BaseDisposableObserver<BaseJianYouResult> observer = new BaseDisposableObserver<BaseJianYouResult>() {
            @Override
            public void onNext(BaseJianYouResult result) {
                if (result.getCode() == 0) {
                    mView.addFenceSuccess(result.getCode(), ((Number) result.getData()).intValue());
                } else {
                    bean.setRadius(oldRadius);
                    mView.addFenceFail(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                bean.setRadius(oldRadius);
                mView.addFenceFail(String.valueOf(e.getMessage()));
            }
        };
        if (update) {
            mModel.updataFence(bean, mCompositeDisposable, observer);
        } else {
            mModel.addFence(bean, mCompositeDisposable, observer);
        }
    }
}

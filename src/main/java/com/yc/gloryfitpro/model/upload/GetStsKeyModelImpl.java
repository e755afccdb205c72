/*
 * Gives subclasses one shared call for fetching credentials from the server; the class is
 * abstract, so the call is reached through a subclass.
 */
package com.yc.gloryfitpro.model.upload;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the temporary credentials for the cloud storage that holds large history files.
 */
public abstract class GetStsKeyModelImpl extends BaseModel {

    /**
     * The caller fills the request. Its string form is signed by MD5Sig and posted as form data on
     * an io thread, and the result is delivered on the main thread, with the subscription held by
     * the CompositeDisposable.
     */
    public void getStsKey(GetStsKeyRequest request, CompositeDisposable compositeDisposable,
                          DisposableObserver<GetStsKeyResult> disposableObserver) {
        String content = MD5Sig.encryptionContent(request.toString());
        compositeDisposable.add(getNetServiceApi().getStskey(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}

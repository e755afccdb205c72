/*
 * Declares the feedback upload: the message and a contact detail go to the server, and the result
 * reaches the observer.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface FeedbackModel {
    void postNewFeedback(String content, String contact, CompositeDisposable compositeDisposable, DisposableObserver<FeedbackResult> resultCallback);
}

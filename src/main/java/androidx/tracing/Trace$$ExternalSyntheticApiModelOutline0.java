/*
 * Static helpers that each forward one call to an Android framework or Java library member:
 * building a media notification style or media-session user record, streaming a collection or
 * array, testing a predicate, and handing styleable attribute data to a RecyclerView or
 * ViewPager2. They hold no state, so call order does not matter.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.session.MediaSessionManager;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static  Notification.DecoratedMediaCustomViewStyle createDecoratedMediaCustomViewStyle(){
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * Arguments reach the constructor unchecked, in the same order.
     */
    public static  MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName,int pid,int uid){
        return new MediaSessionManager.RemoteUserInfo(packageName,pid,uid);
    }

    /**
     * A null collection throws NullPointerException here.
     */
    public static  Stream toStream(Collection collection){
        return collection.stream();
    }

    public static  void saveRecyclerViewAttributeData(RecyclerView recyclerView,Context context,int[] styleable,AttributeSet attributeSet,TypedArray typedArray,int defStyleAttr,int defStyleRes){
        recyclerView.saveAttributeDataForStyleable(context,styleable,attributeSet,typedArray,defStyleAttr,defStyleRes);
    }

    /**
     * All six arguments reach the pager's own method unchanged; the typed array is neither read
     * nor recycled here.
     */
    public static  void savePagerAttributeData(ViewPager2 viewPager2,Context context,int[] styleable,AttributeSet attributeSet,TypedArray typedArray,int defStyleAttr,int defStyleRes){
        viewPager2.saveAttributeDataForStyleable(context,styleable,attributeSet,typedArray,defStyleAttr,defStyleRes);
    }

    public static  boolean testPredicate(Predicate predicate,Object value){
        return predicate.test(value);
    }

    /**
     * The array itself becomes the varargs array, so three entries give a three-element stream,
     * not a stream holding one array.
     */
    public static  Stream streamOfArray(Object[] values){
        return Stream.of(values);
    }
}

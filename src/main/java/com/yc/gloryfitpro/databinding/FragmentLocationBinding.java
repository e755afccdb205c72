/*
 * Binds the fragment_location layout, a LinearLayout root holding two TextViews, a CardView, an
 * ImageView, an AMap TextureMapView and a RecyclerView. inflate creates the tree and passes it to
 * bind. bind resolves the six ids in order and returns a holder with every reference filled, or
 * throws naming the first id it could not find. Nothing here calls into the TextureMapView beyond
 * locating it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.yc.gloryfitpro.R;

public final class FragmentLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the id approvalNumbe, which uses the same spelling as the field.
     */
    @NonNull
    public final TextView approvalNumbe;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final TextView currentLocation;

    @NonNull
    public final ImageView ivLocationSet;

    /**
     * The AMap map view found by the id mapview; this holder only keeps the reference.
     */
    @NonNull
    public final TextureMapView mapview;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView approvalNumbe,
            @NonNull CardView cardview, @NonNull TextView currentLocation,
            @NonNull ImageView ivLocationSet, @NonNull TextureMapView mapview,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.approvalNumbe = approvalNumbe;
        this.cardview = cardview;
        this.currentLocation = currentLocation;
        this.ivLocationSet = ivLocationSet;
        this.mapview = mapview;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false and attaches below by hand. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before every lookup, so a break carries the failing id out of the block. For
        // example, if only the map view is absent, approvalNumbe through iv_location_set resolve,
        // mapview returns null, and the message names mapview.
        missingId: {
            id = R.id.approvalNumbe;
            TextView approvalNumbe = ViewBindings.findChildViewById(rootView, id);
            if (approvalNumbe == null) {
                break missingId;
            }

            id = R.id.cardview;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.current_location;
            TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
            if (currentLocation == null) {
                break missingId;
            }

            id = R.id.iv_location_set;
            ImageView ivLocationSet = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationSet == null) {
                break missingId;
            }

            id = R.id.mapview;
            TextureMapView mapview = ViewBindings.findChildViewById(rootView, id);
            if (mapview == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The last check; reaching the return below means all six references are non-null.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentLocationBinding((LinearLayout) rootView, approvalNumbe, cardview,
                    currentLocation, ivLocationSet, mapview, recyclerView);
        }
        // The id from the failed lookup becomes a readable resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

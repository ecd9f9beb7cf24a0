package app.wrapper;

import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.applovin.impl.tl;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.kwai.network.a.b0_2;
import com.kwai.network.a.io;
import com.kwai.network.a.js;
import com.kwai.network.a.k6;
import com.kwai.network.a.ko;
import com.kwai.network.a.ns;
import com.kwai.network.a.ro;
import com.kwai.network.a.sn;
import com.kwai.network.a.u6;
import com.kwai.network.a.um;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;
import com.vungle.ads.BannerView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ImpressionTracker;
import com.vungle.ads.internal.platform.AndroidPlatform;

import app.callback.Callback;
import app.defaults.DefaultTarget;
import app.delegate.DropdownItemColors;
import app.reflect.ComposableLambdaHolder;

/**
 * Shared callback implementation; {@link #tag} selects the behaviour for the held target.
 */
public final class CallbackDispatcher implements Interpolator, InputConnectionCompat.OnCommitContentListener, DropdownItemColors, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, Callback, Function, um, b0_2.a.a_2, b0_2.a.d, sn.b_2, k6, u6, ImpressionTracker.ImpressionListener, OnSuccessListener {

    /**
     * Only onImpression and apply read tag. Every other callback ignores it and casts target to
     * one fixed type, so target must match the interface the instance is used through.
     */
    public final int tag;

    public final Object target;

    /**
     * With tag 0, onImpression and apply both take their default branches.
     */
    public CallbackDispatcher() {
        this.tag = 0;
        this.target = DefaultTarget.INSTANCE;
    }

    /**
     * A target of the wrong type fails with ClassCastException only when the matching callback
     * runs, not here.
     */
    public CallbackDispatcher(Object fragmentDevelopOption, int i10) {
        this.tag = i10;
        this.target = fragmentDevelopOption;
    }

    @Override
    public final long timeUsToTargetTime(long j10) {
        // Maps a time in microseconds to a FLAC sample number, so the seeker searches in sample
        // units.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j10);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i10, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i10, bundle);
    }

    @Override
    public final Object getValue(Object obj, ComposableLambdaHolder composableLambdaHolder) {
        return SavedStateHandleSaverKt.b(this.target, obj, composableLambdaHolder);
    }

    @Override
    public final void a(Object obj) {
        ((ro) this.target).a((AllianceSwitchModel) obj);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override
    public final void onSuccess(Object obj) {
        AndroidPlatform.b((AndroidPlatform) this.target, (AppSetIdInfo) obj);
    }

    @Override
    public final void a(int i10, float[] fArr) {
        io.b((io) this.target, i10, fArr);
    }

    @Override
    public final float getInterpolation(float f10) {
        // Here target must be a String.
        return Transition.d((String) this.target, f10);
    }

    @Override
    public final void onImpression(View view) {
        // Tag 15 means target is a BannerView. Any other tag, including 0, treats target as a
        // NativeAd.
        switch (this.tag) {
            case 15:
                BannerView.a((BannerView) this.target, view);
                return;
            default:
                NativeAd.d((NativeAd) this.target, view);
                return;
        }
    }

    @Override
    public final void a(long j10, long j11, long j12) {
        ko.b((ko) this.target, j10, j11, j12);
    }

    @Override
    public final void a() {
        ns.a((js) this.target);
    }

    @Override
    public final Object apply(Object obj) {
        // Tag 7 expects a FragmentedMp4Extractor target and a Track argument. Every other tag
        // expects a Function target.
        switch (this.tag) {
            case 7:
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) obj);
            default:
                return com.applovin.impl.sdk.ad.b_2.M((Function) this.target, (tl) obj);
        }
    }
}

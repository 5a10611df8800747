/*
 * Runnable that does one of two event dispatches chosen by kind. Kind 0 sends a format-change
 * event with code 1017 through the player's analytics collector, using the reading event time. Any
 * other kind forwards an Integer and a MediaPeriodKey from a Pair, plus LoadData, to onMediaEvent.
 * The three object fields are cast according to kind, so they must match the kind chosen.
 */
package app.ads;

import android.util.Pair;

// 可以理解成 通用“小任务”
public final class PendingAction implements Runnable {
    public final Object holder;
    public final Object payload;
    public final Object extra;
    public final int kind;

    public PendingAction(Object holder, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VideoEventDispatcher runnable = (VideoEventDispatcher) holder;
                TrackFormat formatToUse = (TrackFormat) payload;
                ReuseEvaluation eventTime = (ReuseEvaluation) extra;
                // getClass() throws NullPointerException on a null dispatcher before any event is
                // built.
                runnable.getClass();
                int i = PlatformInfo.apiLevel;
                PlayerListener playerListener = (PlayerListener) runnable.listener;
                PlayerImpl player = playerListener.player;
                int i2 = PlayerImpl.instanceCount;
                player.getClass();
                AnalyticsCollector collector = playerListener.player.analytics;
                EventTime readingTime = collector.readingEventTime();
                // The same event time is used both to address the event and inside the
                // FormatChangedEvent.
                collector.sendEvent(readingTime, 1017, new FormatChangedEvent(readingTime, formatToUse, eventTime));
                return;
            default:
                Pair pair = (Pair) payload;
                // The parent's listener must be an AnalyticsCollector; otherwise the cast below
                // throws ClassCastException.
                MediaEventListener eventListener = ((ForwardingEventListener) holder).parent.eventListener;
                int intValue = (Integer) pair.first;
                MediaPeriodKey periodKey = (MediaPeriodKey) pair.second;
                LoadData loadData = (LoadData) extra;
                ((AnalyticsCollector) eventListener).onMediaEvent(intValue, periodKey, loadData);
        }
    }
}

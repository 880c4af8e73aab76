/*
 * Stand-in for the terminal's magnetic stripe reader: a swipe is fed in with its tracks, and read
 * gives them once.
 */
package com.pax.ipp.service.standin;

import android.os.IInterface;

import com.pax.ipp.service.aidl.dal.mag.TrackData;
import com.pax.ipp.service.aidl.dal.mag._IMag;

public class MagService extends _IMag.Stub {
    private boolean opened;
    private TrackData swiped;

    /**
     * Gives null for every descriptor, unlike Android's Binder, which returns the attached
     * interface.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    /** A card swiped through the reader. */
    public void swipe(String track1, String track2, String track3) {
        swiped = new TrackData();
        swiped.setTrack1(track1);
        swiped.setTrack2(track2);
        swiped.setTrack3(track3);
    }

    /** The swipe waiting to be read, taken away; null when there is none. */
    TrackData take() {
        TrackData tracks = swiped;
        swiped = null;
        return tracks;
    }

    @Override
    public void open() {
        opened = true;
    }

    @Override
    public void reset() {
        swiped = null;
    }

    @Override
    public boolean isSwiped() {
        return opened && swiped != null;
    }

    /** The tracks of the last swipe, once; empty tracks when there was none. */
    @Override
    public TrackData read() {
        TrackData tracks = opened ? take() : null;
        return tracks != null ? tracks : new TrackData();
    }

    @Override
    public void close() {
        opened = false;
    }
}

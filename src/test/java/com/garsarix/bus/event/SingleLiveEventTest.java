package com.garsarix.bus.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    private LifecycleRegistry lifecycle;
    private LifecycleOwner owner;

    @Before
    public void setUp() {
        owner = new LifecycleOwner() {
            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        lifecycle = new LifecycleRegistry(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Test
    public void callReachesTheObserverOnce() {
        SingleLiveEvent<Object> event = new SingleLiveEvent<>();
        List<Object> received = new ArrayList<>();
        event.observe(owner, received::add);

        event.call();

        assertEquals(1, received.size());
        assertNull(received.get(0));
        // An observer that subscribes later does not get the event again.
        List<Object> late = new ArrayList<>();
        event.observe(owner, late::add);
        assertEquals(0, late.size());
    }

    @Test
    public void eventSentWhileStoppedArrivesOnResume() {
        SingleLiveEvent<Boolean> event = new SingleLiveEvent<>();
        List<Boolean> received = new ArrayList<>();
        event.observe(owner, received::add);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);

        event.setValue(true);
        assertEquals(0, received.size());

        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(1, received.size());
        assertEquals(true, event.getValue());
    }
}

/*
 * Tests Constants' network calls against the local content server that TestSupport.setUp starts
 * before each test. Each test starts a request with a callback. TestSupport.waitFor then runs the
 * main looper until that callback has answered. The test then checks the static lists that
 * Constants fills.
 */
package valbevio.com.myapplication.Rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valbevio.com.myapplication.TestSupport.waitFor;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valbevio.com.myapplication.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    /**
     * Null means no callback has answered yet; the callback stores true for an error and false for
     * success. JUnit makes a new instance for each test, so each test starts from null.
     */
    private final Boolean[] failed = {null};
    private final Constants.MyCallback callback = new Constants.MyCallback() {
        @Override
        public void callbackCall(boolean iserror) {
            failed[0] = iserror;
        }
    };
    /**
     * The condition for waitFor: it becomes true once the callback has answered, whatever the
     * outcome, so the asserts see the final state.
     */
    private final Callable<Boolean> answered = new Callable<Boolean>() {
        public Boolean call() {
            return failed[0] != null;
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void songsListFillsWithTheSongs() throws Exception {
        Constants.getsongslist(callback);
        waitFor(answered);
        assertFalse(failed[0]);
        assertEquals(3, Constants.AlSongList.size());
        assertEquals("Song One", Constants.AlSongList.get(0).getTitle());
        assertEquals("http://content-host.example/media/song3.png", Constants.AlSongList.get(2).getDes());
    }

    @Test
    public void requestThatNeverReachesTheServerReportsFailure() throws Exception {
        // With the server stopped, the request has nothing to connect to, so the callback must
        // report an error and the song list must stay empty. The next test's setUp serves again
        // because stopServer has set the server to null.
        TestSupport.stopServer();
        Constants.getsongslist(callback);
        waitFor(answered);
        assertTrue(failed[0]);
        assertEquals(0, Constants.AlSongList.size());
    }

    @Test
    public void songsAndGifsRequestedTogetherEachReachTheirOwnListener() throws Exception {
        // -1 marks a listener not yet called, since a list size is never below 0. Waiting for both
        // shows that each request answers its own callback, even with both in flight at once.
        final int[] songs = {-1};
        final int[] gifs = {-1};
        Constants.getsongslist(new Constants.MyCallback() {
            @Override
            public void callbackCall(boolean iserror) {
                songs[0] = Constants.AlSongList.size();
            }
        });
        Constants.getgiflist(new Constants.MyCallback() {
            @Override
            public void callbackCall(boolean iserror) {
                gifs[0] = Constants.giflist.size();
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return songs[0] >= 0 && gifs[0] >= 0;
            }
        });
        assertEquals(3, songs[0]);
        assertEquals(3, gifs[0]);
    }
}

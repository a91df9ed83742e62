package stubserver;

/** Test helper: the server answers the next request at a path with a failure code, as a busy backend would. */
public class Busy {
    public static void next(final StubServer s, final String path) {
        synchronized (s) {
            final StubServer.H h = s.routes.get(path);
            s.on(path, r -> {
                s.on(path, h);
                throw new StubServer.Fail(0, "系统繁忙");
            });
        }
    }
}

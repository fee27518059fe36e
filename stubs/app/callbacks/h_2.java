package app.callbacks;

/**
 * Stand-in for a critical section of DataTransport's Uploader: d() schedules the context's upload
 * again, as the next attempt.
 */
public final class h_2 implements j4.b_2.a_2<Object> {
    public final r_2 uploader;
    public final b4.q_2 context;
    public final int attempt;

    public h_2(r_2 uploader, b4.q_2 context, int attempt) {
        this.uploader = uploader;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public Object d() {
        uploader.d.b(context, attempt + 1);
        return null;
    }
}

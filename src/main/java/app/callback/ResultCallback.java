package app.callback;

import d.p.s;

public interface ResultCallback
{
    /**
     * Hands back the data as a plain Object; callers must cast it.
     */
    void onResult(Object data, s.a result);
}

/*
 * Adds a single result slot to ThreadFragment. Access is synchronized on the fragment, so a worker
 * can store the result while the UI reads it. ThreadFragment empties it through resetData.
 */
package c.a.c.n.fragment;

import app.text.BaseThread;

public abstract class DataFragment<ThreadType extends BaseThread, UiListener, Data> extends ThreadFragment<ThreadType, UiListener>
{
    // ============================================================================================
    // data, data access and management
    // ============================================================================================
    
    private Data data = null;
    
    @Override
    protected synchronized void resetData()
    {
        data = null;
    }
    
    protected final synchronized void setData(Data item)
    {
        this.data = item;
    }
    
    public final synchronized Data getData()
    {
        return data;
    }
}

/*
 * Extends the page result with two separate long counters, each stored as given by its setter and
 * not computed here.
 */
package com.galterio.gdf.api.json;

import java.io.Serializable;

public class AppPageResult<T> extends PageResult implements Serializable {
    private static final long serialVersionUID = 4293919606034625827L;
    /**
     * Stays zero until setDoneTotal is called; notTotal behaves the same way.
     */
    private long doneTotal;
    private long notTotal;

    public long getDoneTotal() {
        return doneTotal;
    }

    public void setDoneTotal(final long doneTotal) {
        this.doneTotal = doneTotal;
    }

    public long getNotTotal() {
        return notTotal;
    }

    public void setNotTotal(final long notTotal) {
        this.notTotal = notTotal;
    }
}

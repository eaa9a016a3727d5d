/*
 * Pairs a list of rows with a separate total count; nothing ties total to rows.size(), so callers
 * must set both fields themselves.
 */
package com.galterio.gdf.api.json;

import java.io.Serializable;
import java.util.List;

public class PageResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private long total;
    private List<T> rows;

    public long getTotal() {
        return total;
    }

    public void setTotal(final long total) {
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(final List<T> rows) {
        this.rows = rows;
    }
}

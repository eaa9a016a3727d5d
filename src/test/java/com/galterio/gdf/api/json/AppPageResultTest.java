/*
 * Checks that an AppPageResult keeps its total, rows and the done and not counters through a Java
 * serialization round trip.
 */
package com.galterio.gdf.api.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class AppPageResultTest {

    @Test
    void serializationKeepsPageAndCounters() throws Exception {
        AppPageResult<String> page = new AppPageResult<>();
        page.setTotal(3);
        page.setRows(List.of("a", "b", "c"));
        page.setDoneTotal(2);
        page.setNotTotal(1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(page);
        }
        // Every asserted value has to come back through writeObject and readObject, so a field or
        // row list that cannot be serialized fails here.
        AppPageResult<?> copy = (AppPageResult<?>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(3, copy.getTotal());
        assertEquals(List.of("a", "b", "c"), copy.getRows());
        assertEquals(2, copy.getDoneTotal());
        assertEquals(1, copy.getNotTotal());
    }
}

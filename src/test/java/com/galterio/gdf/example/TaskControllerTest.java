/*
 * Sends GET /tasks through MockMvc against the full app context and captures stdout to check the
 * one log line the aspect writes per call. requestLog picks the line containing "RequestLog: ",
 * cuts it from its first '{' and parses it with fastjson, so each test can assert on the logged
 * fields by key.
 */
package com.galterio.gdf.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class TaskControllerTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void logsCallWithUidAndForwardedAddress(final CapturedOutput output) throws Exception {
        // A uid attribute plus a forwarded header with two addresses tests the first-address rule.
        // The strict JSON match checks that total is 3, from two done rows plus one open row.
        mvc.perform(get("/tasks?done=a,b&open=c").requestAttr("uid", 7L).header("X-Forwarded-For", "127.0.0.9, 127.0.0.8"))
                .andExpect(status().isOk())
                .andExpect(content().json("{\"total\":3,\"rows\":[\"a\",\"b\",\"c\"],\"doneTotal\":2,\"notTotal\":1}", true));
        JSONObject log = requestLog(output);
        assertEquals(7L, log.getLong("uid"));
        assertEquals("127.0.0.9", log.getString("requestIp"));
        assertEquals("GET", log.getString("requestMethod"));
        // The logged URL leaves out the query string.
        assertEquals("http://localhost/tasks", log.getString("requestUrl"));
        assertEquals("com.galterio.gdf.example.controller.TaskController.tasks", log.getString("requestClassMethod"));
        assertEquals("[[a, b], [c]]", log.getString("requestArgs"));
        // Compared with before, so equal request and response times still pass.
        assertFalse(log.getDate("responseTime").before(log.getDate("requestTime")));
    }

    @Test
    void logsRemoteAddressWithoutUidOrHeader(final CapturedOutput output) throws Exception {
        // With no forwarded header and no uid attribute, the address must come from the remote
        // address set here, and the uid key must be absent.
        mvc.perform(get("/tasks?done=a,b&open=c").with(request -> {
            request.setRemoteAddr("127.0.0.5");
            return request;
        })).andExpect(status().isOk());
        JSONObject log = requestLog(output);
        assertFalse(log.containsKey("uid"));
        assertEquals("127.0.0.5", log.getString("requestIp"));
    }

    private static JSONObject requestLog(final CapturedOutput output) {
        String[] lines = output.getOut().lines().filter(line -> line.contains("RequestLog: ")).toArray(String[]::new);
        // Exactly one line must match, so a call logged twice or not at all fails the test.
        assertEquals(1, lines.length);
        return JSON.parseObject(lines[0].substring(lines[0].indexOf('{')));
    }
}

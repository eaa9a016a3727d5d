/*
 * Test-only endpoint that merges the done and open lists into one page. For done=a,b and open=c it
 * returns rows a, b, c with total 3, doneTotal 2 and notTotal 1.
 */
package com.galterio.gdf.example.controller;

import com.galterio.gdf.api.json.AppPageResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TaskController {

    @GetMapping("/tasks")
    public AppPageResult<String> tasks(@RequestParam final List<String> done, @RequestParam final List<String> open) {
        // A fresh list leaves done and open unchanged, so their sizes below still count only their
        // own items; done rows come first.
        List<String> rows = new ArrayList<>(done);
        rows.addAll(open);
        AppPageResult<String> page = new AppPageResult<>();
        page.setRows(rows);
        page.setTotal(rows.size());
        page.setDoneTotal(done.size());
        page.setNotTotal(open.size());
        return page;
    }
}

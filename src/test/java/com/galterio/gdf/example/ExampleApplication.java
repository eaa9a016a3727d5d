/*
 * Starts a Spring Boot app whose component scan covers the example controller package.
 * ControllerAspect lives outside that package, so @Import is what brings it into the context.
 */
package com.galterio.gdf.example;

import com.galterio.gdf.api.aop.ControllerAspect;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * Example host: a Spring Boot web app that registers the aspect and serves TaskController.
 */
@SpringBootApplication
@Import(ControllerAspect.class)
public class ExampleApplication {

    public static void main(final String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}

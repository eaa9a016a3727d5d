/*
 * Wraps each public method in any controller package under com.galterio.gdf with around advice.
 * The advice builds a RequestLog from the current HTTP request and the join point, runs the
 * method, stamps the response time and logs the record as JSON. It reads the request from
 * RequestContextHolder, so the calling thread needs a bound servlet request.
 */
package com.galterio.gdf.api.aop;

import com.alibaba.fastjson.JSON;
import com.galterio.gdf.api.aop.domain.RequestLog;
import com.galterio.gdf.common.util.NetUtil;

import java.util.Arrays;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class ControllerAspect {

    /**
     * The logger is named by this fixed string rather than the class, so log configuration must
     * target that name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("RequestLog: ");

    /**
     * Matches any return type and arguments in a controller package at any depth below gdf.
     */
    @Pointcut(value = "execution(public * com.galterio.gdf..*.controller..*.*(..))")
    public void webLog() {
    }

    @Around("webLog()")
    public Object around(ProceedingJoinPoint pjp) throws Throwable {//pjp是切入点传过来的一个参数，可以获取到该方法所有的信息
        //使用RequestContextHolder获取HttpServletRequest
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        //使用attributes 获取具体的信息
        HttpServletRequest httpServletRequest = servletRequestAttributes.getRequest();
        RequestLog requestLog = new RequestLog();
        // The cast leaves null when the attribute is absent but throws if another type was stored.
        requestLog.setUid((Long) httpServletRequest.getAttribute("uid"));
        requestLog.setRequestIp(NetUtil.getIpAddr(httpServletRequest));
        requestLog.setRequestTime(new Date());
        requestLog.setRequestUrl(httpServletRequest.getRequestURL().toString());
        requestLog.setRequestMethod(httpServletRequest.getMethod());
        //获取切入点所在的方法
        requestLog.setRequestClassMethod(pjp.getSignature().getDeclaringTypeName() + "." + pjp.getSignature().getName());
        //获取入参
        requestLog.setRequestArgs(Arrays.toString(pjp.getArgs()));
        //执行目标方法，响应数据使用Object接收
        Object proceed = pjp.proceed();
        //响应时间
        requestLog.setResponseTime(new Date());
        //打印JSON
        LOGGER.info(JSON.toJSONString(requestLog));
        //返回响应体
        return proceed;
    }

}

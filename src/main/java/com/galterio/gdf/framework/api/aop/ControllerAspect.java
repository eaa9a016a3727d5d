/*
 * Wraps each public controller method with around advice that reads the servlet request bound to
 * the current thread, records who called what and with which arguments, runs the method, stamps
 * the response time and logs the record as one JSON line.
 */
package com.galterio.gdf.framework.api.aop;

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
	 * The logger is named by this literal string, not by the class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger("RequestLog: ");

	// Matches every public method in any controller package
	@Pointcut("execution(public * com.galterio.gdf..*.controller..*.*(..))")
	public void webLog() {
	}

	@Around("webLog()")
	public Object around(ProceedingJoinPoint pjp) throws Throwable {
		ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		HttpServletRequest httpServletRequest = servletRequestAttributes.getRequest();

		RequestLog requestLog = new RequestLog();
		// The "uid" attribute must be a Long or absent; an absent one leaves uid null.
		requestLog.setUid((Long) httpServletRequest.getAttribute("uid"));
		requestLog.setRequestIp(NetUtil.getIpAddr(httpServletRequest));
		requestLog.setRequestTime(new Date());
		requestLog.setRequestUrl(httpServletRequest.getRequestURL().toString());
		requestLog.setRequestMethod(httpServletRequest.getMethod());
		requestLog.setRequestClassMethod(pjp.getSignature().getDeclaringTypeName() + "." + pjp.getSignature().getName());
		// Arguments are rendered with their own toString, e.g. "[1, abc]".
		requestLog.setRequestArgs(Arrays.toString(pjp.getArgs()));

		// If the method throws, the exception propagates and nothing is logged.
		Object obj = pjp.proceed();

		requestLog.setResponseTime(new Date());

		LOGGER.info(JSON.toJSONString(requestLog));

		return obj;
	}
}

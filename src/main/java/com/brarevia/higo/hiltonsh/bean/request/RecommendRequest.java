/*
 * Fetches the recommended items with no fields of its own, posting to
 * /boutique/GetRecommendList.action and reading the reply as RecommendResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.RecommendResponse;

/***
 * 精品推荐的请求
 * 
 */
public class RecommendRequest extends Request {

	private static final long serialVersionUID = 4966225589834174638L;

	public RecommendRequest() {

	}

	@Override
	public Class<?> getRespondClass() {
		return RecommendResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/boutique/GetRecommendList.action";
	}

}

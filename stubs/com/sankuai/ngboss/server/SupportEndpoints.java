/* Stand-in for the app's server: the support endpoints of BusinessApi (survey deliveries per page place, the AI assistant's entrance and FAQ configuration) over the state kept in SupportEndpoints.Support. */
package com.sankuai.ngboss.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SupportEndpoints {

    /** Surveys (surveyId, title, url, place), whether the AI assistant is open to the user, and its FAQ configuration. */
    public static final class Support {
        public final List<Map<String, Object>> surveys = new ArrayList<>();
        public boolean assistantOpen;
        /** Questions and entry tips: id, title, msg, from (the page name). */
        public final List<Map<String, Object>> faqs = new ArrayList<>();
        public final List<Map<String, Object>> entryTips = new ArrayList<>();
        /** Page code to page name. */
        public final Map<String, String> pages = new LinkedHashMap<>();
        public final List<String> welcomeTexts = new ArrayList<>();
        public final List<String> guideTexts = new ArrayList<>();

        public synchronized void reset() {
            surveys.clear();
            assistantOpen = false;
            faqs.clear();
            entryTips.clear();
            pages.clear();
            welcomeTexts.clear();
            guideTexts.clear();
        }

        public void addSurvey(String surveyId, String title, String url, int place) {
            Map<String, Object> survey = new LinkedHashMap<>();
            survey.put("surveyId", surveyId);
            survey.put("title", title);
            survey.put("url", url);
            survey.put("place", place);
            surveys.add(survey);
        }
    }

    private static final Map<StandInServer, Support> SUPPORTS = Collections.synchronizedMap(new WeakHashMap<>());

    public static Support support(StandInServer server) {
        return SUPPORTS.computeIfAbsent(server, s -> new Support());
    }

    private SupportEndpoints() {
    }

    static void install(StandInServer server) {
        Support support = support(server);
        server.state.onReset(support::reset);
        server.on("GET", "/api/v1/support/resources/deliveries/list", request -> {
            // places comes as the list the app holds, e.g. "[8]".
            List<Integer> places = new ArrayList<>();
            Matcher number = Pattern.compile("\\d+").matcher(request.query.getOrDefault("places", ""));
            while (number.find()) {
                places.add(Integer.parseInt(number.group()));
            }
            List<Map<String, Object>> deliveries = new ArrayList<>();
            for (Map<String, Object> survey : support.surveys) {
                if (places.contains(survey.get("place"))) {
                    deliveries.add(Collections.singletonMap("content", survey));
                }
            }
            return deliveries;
        });
        server.on("POST", "/api/v1/aiassistant/entrance", request -> Collections.singletonMap("show", support.assistantOpen));
        server.on("GET", "/api/v1/aiassistant/faq-config", request -> {
            List<Map<String, String>> entryConfig = new ArrayList<>();
            support.pages.forEach((code, name) -> {
                Map<String, String> page = new LinkedHashMap<>();
                page.put("pageCode", code);
                page.put("pageName", name);
                entryConfig.add(page);
            });
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("faqList", support.faqs);
            config.put("entryToastList", support.entryTips);
            config.put("entryConfig", entryConfig);
            config.put("welcomeTextList", support.welcomeTexts);
            config.put("guideTextList", support.guideTexts);
            return config;
        });
    }
}

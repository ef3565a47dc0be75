/*
 * Gives lazily created singleton access to a Retrofit interface for the course service, with a
 * paged list call and a single-course lookup.
 */
package org.branevia.search.api;

import java.util.List;

import org.branevia.search.enity.Course;
import org.branevia.search.enity.ListResponseObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 视频课程相关
 * API请求对象
 */
public class CourseClient {

    private static final String API_URL = "http://course-service.example";

    private static CourseApiInterface sCourseService;

    public static CourseApiInterface getCourseApiClient() {

        if (sCourseService == null) {
            RestAdapter courseAdapter = new RestAdapter.Builder()
                    .setEndpoint(API_URL)
                    .build();
            sCourseService = courseAdapter.create(CourseApiInterface.class);
        }

        return sCourseService;
    }

    public interface CourseApiInterface {

        /**
         * Page and size go out as query parameters, e.g. page 2 and size 20 request
         * /courseList/?p=2&size=20.
         */
        @GET("/courseList/")
        void getCourseList(
                @Query("p") int page,
                @Query("size") int size,
                Callback<ListResponseObject<List<Course>>> callback);

        /**
         * Returns the Course directly rather than through a Callback, so Retrofit runs it
         * synchronously on the calling thread, and Android forbids that on the main thread.
         */
        @GET("/course/info/")
        Course getCourse(
                @Query("id") int id);
    }

}

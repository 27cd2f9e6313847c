package com.v2.kissanime.gogoanime.animet.type;

/**
 * This object contains factory methods for each Java class in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. Factory methods for each of these are
 * provided in this class.
 */
public class ObjectFactory {

    /**
     * Create a new ObjectFactory instance.
     */
    public ObjectFactory() {
        super();
    }

    /**
     * Create a new RetrieveAnimeInfoRequest instance.
     *
     * @return A new RetrieveAnimeInfoRequest instance.
     */
    public RetrieveAnimeInfoRequest createRetrieveAnimeInfoRequest() {
        return new RetrieveAnimeInfoRequest();
    }

    /**
     * Create a new RetrieveAnimeInfoRequestBody instance.
     *
     * @return A new RetrieveAnimeInfoRequestBody instance.
     */
    public RetrieveAnimeInfoRequestBody createRetrieveAnimeInfoRequestBody() {
        return new RetrieveAnimeInfoRequestBody();
    }

    /**
     * Create a new RetrieveAnimeInfoResponse instance.
     *
     * @return A new RetrieveAnimeInfoResponse instance.
     */
    public RetrieveAnimeInfoResponse createRetrieveAnimeInfoResponse() {
        return new RetrieveAnimeInfoResponse();
    }

    /**
     * Create a new RetrieveAnimeInfoResponseBody instance.
     *
     * @return A new RetrieveAnimeInfoResponseBody instance.
     */
    public RetrieveAnimeInfoResponseBody createRetrieveAnimeInfoResponseBody() {
        return new RetrieveAnimeInfoResponseBody();
    }

    /**
     * Create a new ListAnimeInfoRequest instance.
     *
     * @return A new ListAnimeInfoRequest instance.
     */
    public ListAnimeInfoRequest createListAnimeInfoRequest() {
        return new ListAnimeInfoRequest();
    }

    /**
     * Create a new ListAnimeInfoRequestBody instance.
     *
     * @return A new ListAnimeInfoRequestBody instance.
     */
    public ListAnimeInfoRequestBody createListAnimeInfoRequestBody() {
        return new ListAnimeInfoRequestBody();
    }

    /**
     * Create a new ListAnimeInfoResponse instance.
     *
     * @return A new ListAnimeInfoResponse instance.
     */
    public ListAnimeInfoResponse createListAnimeInfoResponse() {
        return new ListAnimeInfoResponse();
    }

    /**
     * Create a new ListAnimeInfoResponseBody instance.
     *
     * @return A new ListAnimeInfoResponseBody instance.
     */
    public ListAnimeInfoResponseBody createListAnimeInfoResponseBody() {
        return new ListAnimeInfoResponseBody();
    }

    /**
     * Create a new AnimeInfo instance.
     *
     * @return A new AnimeInfo instance.
     */
    public AnimeInfo createAnimeInfo() {
        return new AnimeInfo();
    }
}

package com.v2.kissanime.gogoanime.animet.type;

import com.v2.kissanime.gogoanime.animet.type.common.ResponseHeader;

/**
 * <p>Java class for RetrieveAnimeInfoResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveAnimeInfoResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="head" type="ResponseHeader"/>
 *         &lt;element name="body" type="RetrieveAnimeInfoResponseBody"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class RetrieveAnimeInfoResponse {

    protected ResponseHeader head;
    protected RetrieveAnimeInfoResponseBody body;

    /**
     * Gets the value of the head property.
     * 
     * @return
     *     possible object is
     *     {@link ResponseHeader }
     *     
     */
    public ResponseHeader getHead() {
        return head;
    }

    /**
     * Sets the value of the head property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResponseHeader }
     *     
     */
    public void setHead(ResponseHeader value) {
        this.head = value;
    }

    /**
     * Gets the value of the body property.
     * 
     * @return
     *     possible object is
     *     {@link RetrieveAnimeInfoResponseBody }
     *     
     */
    public RetrieveAnimeInfoResponseBody getBody() {
        return body;
    }

    /**
     * Sets the value of the body property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetrieveAnimeInfoResponseBody }
     *     
     */
    public void setBody(RetrieveAnimeInfoResponseBody value) {
        this.body = value;
    }

}

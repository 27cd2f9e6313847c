package com.v2.kissanime.gogoanime.animet.type;

import com.v2.kissanime.gogoanime.animet.type.common.ResponseHeader;

/**
 * <p>Java class for ListAnimeInfoResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ListAnimeInfoResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="head" type="ResponseHeader"/>
 *         &lt;element name="body" type="ListAnimeInfoResponseBody"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class ListAnimeInfoResponse {

    protected ResponseHeader head;
    protected ListAnimeInfoResponseBody body;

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
     *     {@link ListAnimeInfoResponseBody }
     *     
     */
    public ListAnimeInfoResponseBody getBody() {
        return body;
    }

    /**
     * Sets the value of the body property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListAnimeInfoResponseBody }
     *     
     */
    public void setBody(ListAnimeInfoResponseBody value) {
        this.body = value;
    }

}

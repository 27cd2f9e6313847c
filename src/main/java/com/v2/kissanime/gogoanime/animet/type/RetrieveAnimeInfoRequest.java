package com.v2.kissanime.gogoanime.animet.type;

import com.v2.kissanime.gogoanime.animet.type.common.SecureRequestHeader;

/**
 * <p>Java class for RetrieveAnimeInfoRequest complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="RetrieveAnimeInfoRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="header" type="SecureRequestHeader"/>
 *         &lt;element name="body" type="RetrieveAnimeInfoRequestBody"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
public class RetrieveAnimeInfoRequest {

    protected SecureRequestHeader header;
    protected RetrieveAnimeInfoRequestBody body;

    /**
     * Gets the value of the header property.
     *
     * @return
     *     possible object is
     *     {@link SecureRequestHeader }
     *
     */
    public SecureRequestHeader getHeader() {
        return header;
    }

    /**
     * Sets the value of the header property.
     *
     * @param value
     *     allowed object is
     *     {@link SecureRequestHeader }
     *
     */
    public void setHeader(SecureRequestHeader value) {
        this.header = value;
    }

    /**
     * Gets the value of the body property.
     *
     * @return
     *     possible object is
     *     {@link RetrieveAnimeInfoRequestBody }
     *
     */
    public RetrieveAnimeInfoRequestBody getBody() {
        return body;
    }

    /**
     * Sets the value of the body property.
     *
     * @param value
     *     allowed object is
     *     {@link RetrieveAnimeInfoRequestBody }
     *
     */
    public void setBody(RetrieveAnimeInfoRequestBody value) {
        this.body = value;
    }
}

package com.v2.kissanime.gogoanime.animet.type;

/**
 * <p>Java class for RetrieveAnimeInfoRequestBody complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveAnimeInfoRequestBody">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="permalink" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class RetrieveAnimeInfoRequestBody {

    protected String permalink;

    /**
     * Gets the value of the permalink property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPermalink() {
        return permalink;
    }

    /**
     * Sets the value of the permalink property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPermalink(String value) {
        this.permalink = value;
    }

}

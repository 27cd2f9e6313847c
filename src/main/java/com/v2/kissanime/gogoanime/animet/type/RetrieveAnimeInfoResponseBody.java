package com.v2.kissanime.gogoanime.animet.type;

/**
 * <p>Java class for RetrieveAnimeInfoResponseBody complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveAnimeInfoResponseBody">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="animeInfo" type="AnimeInfo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class RetrieveAnimeInfoResponseBody {

    protected AnimeInfo animeInfo;

    /**
     * Gets the value of the animeInfo property.
     * 
     * @return
     *     possible object is
     *     {@link AnimeInfo }
     *     
     */
    public AnimeInfo getAnimeInfo() {
        return animeInfo;
    }

    /**
     * Sets the value of the animeInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link AnimeInfo }
     *     
     */
    public void setAnimeInfo(AnimeInfo value) {
        this.animeInfo = value;
    }

}

package com.v2.kissanime.gogoanime.animet.type;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for ListAnimeInfoResponseBody complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ListAnimeInfoResponseBody">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="searched" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="page" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="totalPage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="animeInfos" type="AnimeInfo" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class ListAnimeInfoResponseBody {

    protected String searched;
    protected String page;
    protected String totalPage;
    protected List<AnimeInfo> animeInfos;

    /**
     * Gets the value of the searched property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSearched() {
        return searched;
    }

    /**
     * Sets the value of the searched property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSearched(String value) {
        this.searched = value;
    }

    /**
     * Gets the value of the page property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPage() {
        return page;
    }

    /**
     * Sets the value of the page property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPage(String value) {
        this.page = value;
    }

    /**
     * Gets the value of the totalPage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotalPage() {
        return totalPage;
    }

    /**
     * Sets the value of the totalPage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotalPage(String value) {
        this.totalPage = value;
    }

    /**
     * Gets the value of the animeInfos property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the animeInfos property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnimeInfos().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AnimeInfo }
     * 
     * 
     */
    public List<AnimeInfo> getAnimeInfos() {
        if (animeInfos == null) {
            animeInfos = new ArrayList<AnimeInfo>();
        }
        return this.animeInfos;
    }

}

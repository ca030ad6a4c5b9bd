/*
 * Pairs an image string with a title; LitePalSupport adds database persistence.
 */
package qualanix.niadg.all.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {

    public String image;
    public String title;


}

/*
 * Empty interface that types the campaign client held by deduction strategies.
 */
package fr.belmerix.gind.campaign.manager;

public interface CampaignManagerItf {
}

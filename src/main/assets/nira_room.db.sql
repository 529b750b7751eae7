-- Reference data filled in when the local database is first created (utility/ReadScript).
-- Employers offered by the company search.
INSERT OR IGNORE INTO `Company` (`companyID`, `lastUpdatedDate`, `isPartner`) VALUES ('Acme Software Pvt Ltd', '2000-04-28', 1);
INSERT OR IGNORE INTO `Company` (`companyID`, `lastUpdatedDate`, `isPartner`) VALUES ('Bluewave Technologies', '2000-04-28', 0);
INSERT OR IGNORE INTO `Company` (`companyID`, `lastUpdatedDate`, `isPartner`) VALUES ('Cedar Retail Services', '2000-04-28', 0);
INSERT OR IGNORE INTO `Company` (`companyID`, `lastUpdatedDate`, `isPartner`) VALUES ('Delta Logistics', '2000-04-28', 0);
INSERT OR IGNORE INTO `Company` (`companyID`, `lastUpdatedDate`, `isPartner`) VALUES ('Evergreen Hospitals', '2000-04-28', 1);
INSERT OR IGNORE INTO `Company` (`companyID`, `lastUpdatedDate`, `isPartner`) VALUES ('Other', '2000-04-28', 0);
-- Pin codes where loans are offered (checked on the in-principle screen).
INSERT OR IGNORE INTO `DBPinCode` (`pinCode`, `city`, `state`, `lastUpdatedDate`, `isActive`, `riskTag`) VALUES ('110001', 'New Delhi', 'Delhi', '2000-04-28', 1, NULL);
INSERT OR IGNORE INTO `DBPinCode` (`pinCode`, `city`, `state`, `lastUpdatedDate`, `isActive`, `riskTag`) VALUES ('400001', 'Mumbai', 'Maharashtra', '2000-04-28', 1, NULL);
INSERT OR IGNORE INTO `DBPinCode` (`pinCode`, `city`, `state`, `lastUpdatedDate`, `isActive`, `riskTag`) VALUES ('411001', 'Pune', 'Maharashtra', '2000-04-28', 1, NULL);
INSERT OR IGNORE INTO `DBPinCode` (`pinCode`, `city`, `state`, `lastUpdatedDate`, `isActive`, `riskTag`) VALUES ('500001', 'Hyderabad', 'Telangana', '2000-04-28', 1, NULL);
INSERT OR IGNORE INTO `DBPinCode` (`pinCode`, `city`, `state`, `lastUpdatedDate`, `isActive`, `riskTag`) VALUES ('560001', 'Bengaluru', 'Karnataka', '2000-04-28', 1, NULL);
INSERT OR IGNORE INTO `DBPinCode` (`pinCode`, `city`, `state`, `lastUpdatedDate`, `isActive`, `riskTag`) VALUES ('600001', 'Chennai', 'Tamil Nadu', '2000-04-28', 1, NULL);

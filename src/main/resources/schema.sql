-- Tables and stored procedures that the impls call. Loading it again keeps the rows and replaces
-- the procedures: mariadb < src/main/resources/schema.sql
CREATE DATABASE IF NOT EXISTS oblabex DEFAULT CHARACTER SET utf8mb4;
USE oblabex;

CREATE TABLE IF NOT EXISTS person_user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64) NOT NULL UNIQUE,
    password VARCHAR(64) NOT NULL,
    nick_name VARCHAR(64),
    real_name VARCHAR(64),
    avatar VARCHAR(255),
    type INT NOT NULL DEFAULT 0,
    email VARCHAR(128),
    address VARCHAR(255),
    qq VARCHAR(32),
    tel VARCHAR(32),
    introduce TEXT
);

CREATE TABLE IF NOT EXISTS company_user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64) NOT NULL UNIQUE,
    password VARCHAR(64) NOT NULL,
    company_name VARCHAR(128),
    real_name VARCHAR(64),
    avatar VARCHAR(255),
    type INT NOT NULL DEFAULT 0,
    email VARCHAR(128),
    address VARCHAR(255),
    qq VARCHAR(32),
    tel VARCHAR(32),
    introduce TEXT
);

-- images holds file names separated by commas.
CREATE TABLE IF NOT EXISTS demand (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    name VARCHAR(128) NOT NULL,
    detail TEXT,
    images TEXT,
    createAt DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    updateAt DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    deadline DATETIME,
    visit INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS supply LIKE demand;

CREATE TABLE IF NOT EXISTS exhibition (
    id INT AUTO_INCREMENT PRIMARY KEY,
    company_id INT,
    theme VARCHAR(128) NOT NULL,
    detail TEXT,
    images TEXT,
    createAt DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    updateAt DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    visit INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS news (
    id INT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(255) NOT NULL,
    detail TEXT,
    createAt DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    updateAt DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    visit INT NOT NULL DEFAULT 0
);

DELIMITER //

-- Users: signUp yields no row when the name is taken; login, the avatar upload and modify yield
-- the user's row, or none when nothing matches.
CREATE OR REPLACE PROCEDURE personUserSignUp(IN p_name VARCHAR(64), IN p_password VARCHAR(64))
BEGIN
    IF NOT EXISTS (SELECT 1 FROM person_user WHERE name = p_name) THEN
        INSERT INTO person_user (name, password) VALUES (p_name, p_password);
        SELECT * FROM person_user WHERE id = LAST_INSERT_ID();
    END IF;
END //

CREATE OR REPLACE PROCEDURE personUserLogin(IN p_name VARCHAR(64), IN p_password VARCHAR(64))
BEGIN
    SELECT * FROM person_user WHERE name = p_name AND password = p_password;
END //

CREATE OR REPLACE PROCEDURE uploadPersonUserAvatar(IN p_id INT, IN p_avatar VARCHAR(255))
BEGIN
    UPDATE person_user SET avatar = p_avatar WHERE id = p_id;
    SELECT * FROM person_user WHERE id = p_id;
END //

CREATE OR REPLACE PROCEDURE modifyPersonUser(IN p_id INT, IN p_name VARCHAR(64), IN p_password VARCHAR(64),
        IN p_nick_name VARCHAR(64), IN p_real_name VARCHAR(64), IN p_email VARCHAR(128),
        IN p_address VARCHAR(255), IN p_qq VARCHAR(32), IN p_tel VARCHAR(32), IN p_introduce TEXT)
BEGIN
    UPDATE person_user SET name = p_name, password = p_password, nick_name = p_nick_name,
        real_name = p_real_name, email = p_email, address = p_address, qq = p_qq, tel = p_tel,
        introduce = p_introduce
    WHERE id = p_id;
    SELECT * FROM person_user WHERE id = p_id;
END //

CREATE OR REPLACE PROCEDURE companyUserSignUp(IN p_name VARCHAR(64), IN p_password VARCHAR(64))
BEGIN
    IF NOT EXISTS (SELECT 1 FROM company_user WHERE name = p_name) THEN
        INSERT INTO company_user (name, password) VALUES (p_name, p_password);
        SELECT * FROM company_user WHERE id = LAST_INSERT_ID();
    END IF;
END //

CREATE OR REPLACE PROCEDURE companyUserLogin(IN p_name VARCHAR(64), IN p_password VARCHAR(64))
BEGIN
    SELECT * FROM company_user WHERE name = p_name AND password = p_password;
END //

CREATE OR REPLACE PROCEDURE uploadCompanyUserAvatar(IN p_id INT, IN p_avatar VARCHAR(255))
BEGIN
    UPDATE company_user SET avatar = p_avatar WHERE id = p_id;
    SELECT * FROM company_user WHERE id = p_id;
END //

CREATE OR REPLACE PROCEDURE modifyCompanyUser(IN p_id INT, IN p_name VARCHAR(64), IN p_password VARCHAR(64),
        IN p_company_name VARCHAR(128), IN p_real_name VARCHAR(64), IN p_email VARCHAR(128),
        IN p_address VARCHAR(255), IN p_qq VARCHAR(32), IN p_tel VARCHAR(32), IN p_introduce TEXT)
BEGIN
    UPDATE company_user SET name = p_name, password = p_password, company_name = p_company_name,
        real_name = p_real_name, email = p_email, address = p_address, qq = p_qq, tel = p_tel,
        introduce = p_introduce
    WHERE id = p_id;
    SELECT * FROM company_user WHERE id = p_id;
END //

-- Lists: page 1 is the ten newest rows, page 2 the next ten; total counts the whole table.
CREATE OR REPLACE PROCEDURE getAllDemands(IN p_page INT)
BEGIN
    DECLARE m_offset INT DEFAULT (p_page - 1) * 10;
    SELECT d.*, u.name AS user_name, (SELECT COUNT(*) FROM demand) AS total
    FROM demand d LEFT JOIN person_user u ON u.id = d.user_id
    ORDER BY d.createAt DESC, d.id DESC LIMIT m_offset, 10;
END //

CREATE OR REPLACE PROCEDURE getAllSupplys(IN p_page INT)
BEGIN
    DECLARE m_offset INT DEFAULT (p_page - 1) * 10;
    SELECT s.*, u.name AS user_name, (SELECT COUNT(*) FROM supply) AS total
    FROM supply s LEFT JOIN person_user u ON u.id = s.user_id
    ORDER BY s.createAt DESC, s.id DESC LIMIT m_offset, 10;
END //

CREATE OR REPLACE PROCEDURE getAllExhibitions(IN p_page INT)
BEGIN
    DECLARE m_offset INT DEFAULT (p_page - 1) * 10;
    SELECT e.*, c.company_name, (SELECT COUNT(*) FROM exhibition) AS total
    FROM exhibition e LEFT JOIN company_user c ON c.id = e.company_id
    ORDER BY e.createAt DESC, e.id DESC LIMIT m_offset, 10;
END //

CREATE OR REPLACE PROCEDURE getAllNews(IN p_page INT)
BEGIN
    DECLARE m_offset INT DEFAULT (p_page - 1) * 10;
    SELECT n.*, (SELECT COUNT(*) FROM news) AS total
    FROM news n
    ORDER BY n.createAt DESC, n.id DESC LIMIT m_offset, 10;
END //

DELIMITER ;
